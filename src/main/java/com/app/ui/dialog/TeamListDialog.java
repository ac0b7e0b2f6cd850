/*
 * Centered dialog that lists teams in a vertical RecyclerView. The list and its adapter are built
 * in the constructor, so setTeams can be called before the dialog is shown. onCreate then installs
 * the list as the content. Tapping a row dismisses the dialog and, if a listener is set, passes
 * event code 0 and the tapped team to it.
 */
package com.app.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.app.net.res.team.TeamInfoVo;
import com.app.ui.adapter.team.TeamListAdapter;
import com.app.ui.dialog.base.BaseDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gj.doctor.R;

import java.util.List;

/**
 * @description:团队列表
 */

public class TeamListDialog extends BaseDialog {

    private RecyclerView recyclerView;
    private TeamListAdapter adapter;

    private List<TeamInfoVo> teams;

    public TeamListDialog(@NonNull Context context) {
        super(context, R.style.CommonDialog);
        initViews();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // recyclerView comes from the constructor's initViews call, so it already exists here.
        setContentView(recyclerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        getWindow().setGravity(Gravity.CENTER);
    }

    public void initViews() {
        recyclerView = new RecyclerView(context);
        recyclerView.setBackgroundColor(context.getResources().getColor(R.color.colorff));
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new TeamListAdapter();
        recyclerView.setAdapter(adapter);

        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The dialog dismisses before the callback. position indexes teams, so the list
                // given to setTeams is also the one used for the click lookup.
                dismiss();
                if (null != listener) {
                    listener.onDialogEvent(0, teams.get(position));
                }
            }
        });
    }

    public void setTeams(List<TeamInfoVo> teams) {
        // Kept for the click lookup and also handed to the adapter for display.
        this.teams = teams;
        adapter.setNewData(teams);

    }
}
