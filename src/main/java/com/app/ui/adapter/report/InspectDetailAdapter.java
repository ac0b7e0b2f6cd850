/*
 * Shows each body report section as a title followed by either plain text or a nested list of lab
 * result lines. convert trims newlines at the edges and then asks showsResultList which form to
 * use. For the list form, getList splits the content with getStringList and turns each line into a
 * ContentBean. The inner Adapter then draws each bean either as a plain name or as a name, an
 * arrow and the rest of the line.
 */
package com.app.ui.adapter.report;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.net.res.report.BodyReportBean;
import com.app.net.res.report.ContentBean;
import com.app.utiles.other.DLog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gj.doctor.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InspectDetailAdapter extends BaseQuickAdapter<BodyReportBean> {


    public InspectDetailAdapter(List<BodyReportBean> data) {
        super(R.layout.item_report, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BodyReportBean item) {
        RecyclerView rv = helper.getView(R.id.rv);
        TextView contentTv=helper.getView(R.id.report_content_tv);
        String tle = item.title;
        String content = item.content;
        // substring(0, 1) needs a non-empty title and content, and only one newline is stripped at
        // each end.
        if (tle.substring(0, 1).equals("\n")) {
            tle = tle.substring(1, tle.length());
        }
        if (tle.substring(tle.length() - 1, tle.length()).equals("\n")) {
            tle = tle.substring(0, tle.length() - 1);
        }
        // Only a leading newline is removed from content. getStringList returns only text that is
        // followed by a newline, so the text after the last newline never appears in the list
        // form.
        if (content.substring(0, 1).equals("\n")) {
            content = content.substring(1, content.length());
        }
        helper.setText(R.id.report_title_tv, tle);
        // Both branches set the visibility of both views because rows are recycled. A new
        // LinearLayoutManager and a new inner Adapter are built on every bind.
        if(showsResultList(tle, content)) {
            contentTv.setVisibility(View.GONE);
            rv.setVisibility(View.VISIBLE);
            rv.setLayoutManager(new LinearLayoutManager(mContext));
            Adapter adapter = new Adapter(getList(content));
            rv.setAdapter(adapter);
        }else{
            contentTv.setVisibility(View.VISIBLE);
            rv.setVisibility(View.GONE);
            contentTv.setText(content);
        }
    }

    /**
     * The list form is used only when both tests pass. A "检验结果" section whose lines contain only
     * "↓" arrows still shows as plain text.
     */
    public boolean showsResultList(String title, String content){
        return title.contains("检验结果") && content.contains("↑");
    };

    /**
     * 根据指定字符截取字符串
     * 截取\n
     */
    public  List<String> getStringList(String s) {
        // Collects the text before each newline. For example, "a\n\nb\nc" yields ["a", "", "b"]:
        // the double newline gives an empty entry and the trailing "c" is dropped.
        List<String> list = new ArrayList<>();
        Pattern p = Pattern.compile("[\\n]");
        Matcher m = p.matcher(s);
        int from = 0;
        int start = 0;
        int end = 0;
        while (m.find()) {
            start = m.start();
            end = m.end();
            list.add(s.substring(from, start));
            from = end;
        }
        return list;
    }


    /**
     * Nested row adapter. A bean with an empty pp fills only name_tv, while one with an arrow in
     * pp fills the three text views inside ll.
     */
    public class Adapter extends  BaseQuickAdapter<ContentBean>{

        public Adapter(List<ContentBean> data) {
            super(R.layout.item_report_item,data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ContentBean item) {
            LinearLayout linearLayout=helper.getView(R.id.ll);
            TextView tv1= helper.getView(R.id.name_tv);
            if(TextUtils.isEmpty(item.pp)){
                linearLayout.setVisibility(View.GONE);
                tv1.setVisibility(View.VISIBLE);
                tv1.setText(item.name);
            }else {
                linearLayout.setVisibility(View.VISIBLE);
                tv1.setVisibility(View.GONE);
                helper.setText(R.id.tv_1, item.name);
                helper.setText(R.id.tv_2, item.pp);
                helper.setText(R.id.tv_3, item.qq);
            }
        }
    }

    /*处理带有上下箭头的字符串*/
    private List<ContentBean> getList(String content){

        List<String> data = getStringList(content);
        List<ContentBean> datas = new ArrayList<>();

        // Lines with neither arrow become name-only beans and are removed from data in place. i--
        // re-checks the element that slides into the freed slot. As a result, all plain lines come
        // before all arrow lines in the output.
        for(int i=0;i<data.size();i++){
            if(!data.get(i).contains("↑")&&!data.get(i).contains("↓")){
                ContentBean cb = new ContentBean();
                cb.name = data.get(i);
                cb.pp = "";
                data.remove(i);
                datas.add(cb);
                i--;
            }
        }
        for(String ss :data){
            ContentBean contentBean=new ContentBean();
            Pattern pattern = Pattern.compile("[↑↓]");
            Matcher matcher = pattern.matcher(ss);

            // Every remaining line has an arrow, so the loop runs at least once. If a line has
            // several arrows, the last match overwrites the fields.
            while (matcher.find()) {
                DLog.logError("opop00",ss+"  start"+ matcher.start()+"   end"+matcher.end()+"    length"+ss.length());
                // The name is the text before the arrow with one more character dropped. For
                // example, "WBC 12.0 ↑ x" has the arrow at index 9, giving name "WBC 12.0", pp "↑"
                // and qq " x". An arrow at index 0 would make the end index -1.
                contentBean.name=ss.substring(0,matcher.start()-1);
                contentBean.pp=matcher.group();
                contentBean.qq=ss.substring(matcher.end(),ss.length());
            }
            datas.add(contentBean);
        }
        return datas;
    }
}
