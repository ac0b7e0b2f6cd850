/*
 * Drives one list of text choices that switches between three fixed option sets built in the
 * constructor and a list of hospital names supplied by the caller. Each show or set call stores
 * the preselected index and a mode number, swaps the shared items list, and refreshes the rows.
 * Callers then read mode back to learn which set a tapped position belongs to. They map that
 * position to its label, or in mode 3 to a hospital id.
 */
package com.app.ui.adapter.doc;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.res.hospital.BookHosVo;
import com.app.ui.adapter.base.AbstractBaseAdapter;
import com.app.utiles.other.StringUtile;
import com.gj.doctor.R;

import java.util.ArrayList;
import java.util.List;

public class SelectTypeAdapter extends AbstractBaseAdapter<String> {
    private ArrayList<String> formItems = new ArrayList<>();//筛选形式的所有项
    private ArrayList<String> sortItems = new ArrayList<>();//排序方式的所有项
    private ArrayList<String> newsItems = new ArrayList<>();//0表示最新发布,1表示最热门;
    /**
     * -1 means nothing is selected; each show and set call overwrites it with its checkIndex.
     */
    private int selectedIndex = -1;//选择的是第几项
    private int mode = 0;//1表示筛选形式模式，2表示排序模式，3表示医院，4表示最新最热；
    private ArrayList<BookHosVo> hospitals = new ArrayList<>();

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    public void showFormFilter(int checkIndex) {
        selectedIndex = checkIndex;
        mode = 1;
        // items now refers to formItems itself, so the rows read the fixed list directly and no
        // copy is made.
        items = formItems;
        notifyDataSetChanged();
    }

    public void showSortFilter(int checkIndex) {
        selectedIndex = checkIndex;
        mode = 2;
        items = sortItems;
        notifyDataSetChanged();
    }

    public void showNewsFilter(int checkIndex) {
        selectedIndex = checkIndex;
        mode = 4;
        items = newsItems;
        notifyDataSetChanged();
    }

    public void setHospitals(ArrayList<BookHosVo> list, int checkIndex) {
        selectedIndex = checkIndex;
        mode = 3;
        // The names are added in the same order as list, so a position in items matches the same
        // position in hospitals, and getBookHosId can look up the id by that position.
        hospitals = list;
        List<String> hos = new ArrayList<>();
        for (BookHosVo vo : hospitals) {
            hos.add(vo.hosName);
        }
        items = hos;
        notifyDataSetChanged();
    }

    public SelectTypeAdapter() {
        formItems.add("全部形式");
        formItems.add("视频咨询");
        formItems.add("图文咨询");
        formItems.add("团队咨询-  回复快");
        formItems.add("可开处方-  药品送到家");

        sortItems.add("默认排序");
        sortItems.add("好评排序");
        sortItems.add("咨询量排序");

        newsItems.add("最新发布");
        newsItems.add("最热门");
    }

    @Override
    protected View getItemView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_select_type, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        String content = items.get(i);
        // Labels with a hyphen are split into a plain part and a colored suffix in #D0021B; for
        // the form label 团队咨询-  回复快 the first part is 团队咨询 and the suffix is the text after the
        // hyphen, leading spaces included.
        if (content.contains("-")) {
            String[] strings = content.split("-");
            holder.typeTv.setText(StringUtile.textWithColoredSuffix(new String[]{strings[0]}, new String[]{strings[1]}, new String[]{"#D0021B"}));
        } else {
            holder.typeTv.setText(content);
        }
        return view;
    }

    public int getMode() {
        return mode;
    }

    public String getTypeName(int checkPosition) {
        return items.get(checkPosition);
    }

    /**
     * Meaningful only in mode 3, when positions index the list passed to setHospitals.
     */
    public String getBookHosId(int checkPosition) {
        return hospitals.get(checkPosition).bookHosId;
    }

    static class ViewHolder {
        @BindView(R.id.type_tv)
        TextView typeTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
