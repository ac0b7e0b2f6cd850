/*
 * Popup that shows a team name over a list of teams and opens a team card screen for a tapped
 * entry. The constructor binds the two views from the given view and attaches a vertical list
 * backed by a TeamListAdapter, so setData and setTeamName can be called any time after
 * construction. Tapping an item hands that item to ActivityUtile.startActivityWithSerializable for
 * TeamCardActivity and then dismisses the popup.
 */
package com.app.ui.popup;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.res.team.TeamInfoVo;
import com.app.ui.activity.team.TeamCardActivity;
import com.app.ui.adapter.team.TeamListAdapter;
import com.app.utiles.other.ActivityUtile;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gj.doctor.R;

import java.util.List;

public class TeamPopWindow extends CustomPopupWindow implements BaseQuickAdapter.OnRecyclerViewItemClickListener {
    @BindView(R.id.team_name_tv)
    TextView teamNameTv;
    @BindView(R.id.team_rv)
    RecyclerView teamRv;
    TeamListAdapter adapter;
    public TeamPopWindow(View context) {
        super(context);
        setAnimationStyle(R.style.PopupAnimation);
        // The passed view is the root searched for team_name_tv and team_rv, and its context
        // builds the layout manager below.
        ButterKnife.bind(this,context);
        setupRecyclerView(context.getContext());
    }
    private void setupRecyclerView(Context app) {
        teamRv.setLayoutManager(new LinearLayoutManager(app));
        adapter = new TeamListAdapter(R.layout.item_pop_tean);
        teamRv.setAdapter(adapter);
    }
    public void setData(List<TeamInfoVo> data){
        adapter.setNewData(data);
        // The item listener is registered here rather than at setup, so item taps reach
        // onItemClick only once setData has been called.
        adapter.setOnRecyclerViewItemClickListener(this);
    }
    public void setTeamName(String name){
        teamNameTv.setText(name);
    }
    @Override
    public void onItemClick(View view, int position) {
        ActivityUtile.startActivityWithSerializable(TeamCardActivity.class,adapter.getItem(position));
        dismiss();
    }
}
