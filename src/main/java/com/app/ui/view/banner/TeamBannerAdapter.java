/*
 * Builds ViewPager pages from team records and reports taps on them. setDate wraps each TeamInfoVo
 * in a TeamView holder, and instantiateItem asks the holder for its lazily inflated card, adds it
 * to the pager and hooks a tap to the listener with the page index. Each page view is its own key
 * object, and getItemPosition marks every page as gone, so new data rebuilds all pages.
 */
package com.app.ui.view.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.net.res.team.TeamInfoVo;
import com.app.utiles.image.ImageLoadingUtile;
import com.gj.doctor.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 团队banner适配
 */
public class TeamBannerAdapter extends PagerAdapter {

    /**
     * One holder per team in input order, so index i is page i.
     */
    private List<TeamView> viewList = new ArrayList<>();
    private Context context;

    public TeamBannerAdapter(Context context) {
        this.context = context;
    }

    public void setDate(List<TeamInfoVo> infoVos) {
        // Old holders and their cached cards are dropped, so every card is rebuilt from the new
        // list.
        viewList.clear();
        for (int i = 0; i < infoVos.size(); i++) {
            TeamView teamView = new TeamView(infoVos.get(i), i);
            viewList.add(teamView);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return viewList.size();
    }


    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Cached in the holder, so a page re-created at the same position reuses its card without
        // inflating or loading again.
        View view = viewList.get(position).getView();
        container.addView(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listenr != null) {
                    // position is fixed when the page is created and matches the index in
                    // TeamBanner's teamList.
                    listenr.onPageClick(position);
                }
            }
        });
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object obj) {

        container.removeView((View) obj);
    }

    public void setListenr(OnPageClickListenr listenr) {
        this.listenr = listenr;
    }

    private OnPageClickListenr listenr;


    /**
     * 点击页面
     */
    interface OnPageClickListenr {
        void onPageClick(int position);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE forces every page to be destroyed and re-created after
        // notifyDataSetChanged.
        return POSITION_NONE;
    }

    public class TeamView {
        private int position;
        public TeamInfoVo info;
        private View view;


        public TeamView(TeamInfoVo info, int index) {
            this.info = info;
            this.position = index;
        }

        public View getView() {
            if (view != null) {
                return view;
            }

            // Inflated once per holder with no parent, then filled from the team's avatar, name
            // and skill; team_default_ic shows until the avatar loads.
            view = LayoutInflater.from(context).inflate(R.layout.item_doc_team, null);
            ImageView imageView = (ImageView) view.findViewById(R.id.team_pic_iv);
            TextView nameTv = (TextView) view.findViewById(R.id.team_name_tv);
            TextView explainTv = (TextView) view.findViewById(R.id.team_info_tv);

            ImageLoadingUtile.loadImage(context, info.teamAvatar, R.mipmap.team_default_ic, imageView);
            nameTv.setText(info.teamName);
            explainTv.setText(info.teamSkill);

            // The card's id is set to its page index.
            view.setId(position);
            return view;

        }
    }


}
