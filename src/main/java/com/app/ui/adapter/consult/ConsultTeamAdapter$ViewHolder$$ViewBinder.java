/*
 * Looks up the seventeen views of a team-consultation row by id, casts each one to the type of its
 * ConsultTeamAdapter.ViewHolder field and stores it there. It returns an unbinder that later nulls
 * those same fields. The lookup list in bind and the null list in clear cover the same seventeen
 * fields, so a field added to one needs adding to the other.
 */
package com.app.ui.adapter.consult;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.gj.doctor.R;

public class ConsultTeamAdapter$ViewHolder$$ViewBinder<T extends ConsultTeamAdapter.ViewHolder>
        implements ViewBinder<T> {
  /**
   * Lookups run in a fixed order, and the first missing id ends binding with an error that names
   * that field, leaving the fields before it already set.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // createUnbinder is a protected hook, so a subclass can supply an InnerUnbinder whose clear
    // does more.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.consult_type_tv, "field 'consultTypeTv'");
    target.consultTypeTv = finder.castView(view, R.id.consult_type_tv, "field 'consultTypeTv'");
    view = finder.findRequiredView(source, R.id.doc_reply_tv, "field 'docReplyTv'");
    target.docReplyTv = finder.castView(view, R.id.doc_reply_tv, "field 'docReplyTv'");
    view = finder.findRequiredView(source, R.id.reply_num_tv, "field 'replyNumTv'");
    target.replyNumTv = finder.castView(view, R.id.reply_num_tv, "field 'replyNumTv'");
    view = finder.findRequiredView(source, R.id.team_price_tv, "field 'teamPriceTv'");
    target.teamPriceTv = finder.castView(view, R.id.team_price_tv, "field 'teamPriceTv'");
    view = finder.findRequiredView(source, R.id.item_view, "field 'itemView'");
    // The holder's own LinearLayout itemView field hides the final itemView inherited from
    // RecyclerView.ViewHolder, so this assignment and the null in clear reach the LinearLayout
    // field, not the inherited one.
    target.itemView = finder.castView(view, R.id.item_view, "field 'itemView'");
    view = finder.findRequiredView(source, R.id.consult_pat_tv, "field 'consultPatTv'");
    target.consultPatTv = finder.castView(view, R.id.consult_pat_tv, "field 'consultPatTv'");
    view = finder.findRequiredView(source, R.id.team_name_tv, "field 'teamNameTv'");
    target.teamNameTv = finder.castView(view, R.id.team_name_tv, "field 'teamNameTv'");
    view = finder.findRequiredView(source, R.id.doc_reply_name_tv, "field 'docReplyNameTv'");
    target.docReplyNameTv = finder.castView(view, R.id.doc_reply_name_tv, "field 'docReplyNameTv'");
    view = finder.findRequiredView(source, R.id.doc_ll, "field 'docLl'");
    target.docLl = finder.castView(view, R.id.doc_ll, "field 'docLl'");
    // If the layout puts a different widget type under this id, storing it in the ImageView field
    // fails with a cast error.
    view = finder.findRequiredView(source, R.id.doc_icon_iv, "field 'docIconIv'");
    target.docIconIv = finder.castView(view, R.id.doc_icon_iv, "field 'docIconIv'");
    view = finder.findRequiredView(source, R.id.serve_icon_iv, "field 'serveIconIv'");
    target.serveIconIv = finder.castView(view, R.id.serve_icon_iv, "field 'serveIconIv'");
    view = finder.findRequiredView(source, R.id.push_icon_iv, "field 'pushIconIv'");
    target.pushIconIv = finder.castView(view, R.id.push_icon_iv, "field 'pushIconIv'");
    view = finder.findRequiredView(source, R.id.cancel_time_hint_tv, "field 'cancelTimeHintTv'");
    target.cancelTimeHintTv = finder.castView(view, R.id.cancel_time_hint_tv, "field 'cancelTimeHintTv'");
    view = finder.findRequiredView(source, R.id.consult_detail_ll, "field 'consultDetailLl'");
    target.consultDetailLl = finder.castView(view, R.id.consult_detail_ll, "field 'consultDetailLl'");
    view = finder.findRequiredView(source, R.id.consult_med_long_tv, "field 'consultMedLongTv'");
    target.consultMedLongTv = finder.castView(view, R.id.consult_med_long_tv, "field 'consultMedLongTv'");
    view = finder.findRequiredView(source, R.id.consult_med_det_tv, "field 'consultMedDetTv'");
    target.consultMedDetTv = finder.castView(view, R.id.consult_med_det_tv, "field 'consultMedDetTv'");
    view = finder.findRequiredView(source, R.id.consult_help_tv, "field 'consultHelpTv'");
    target.consultHelpTv = finder.castView(view, R.id.consult_help_tv, "field 'consultHelpTv'");
    return unbinder;
  }

  /**
   * The default hook wraps target in a plain InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound holder only until unbind, so unbinding drops this reference as well as the
   * holder's view references.
   */
  protected static class InnerUnbinder<T extends ConsultTeamAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target doubles as the already-unbound flag: null means clear has run, and a repeat call
      // throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clear(target);
      target = null;
    }

    /**
     * A subclass can override clear; unbind still nulls target after it returns.
     */
    protected void clear(T target) {
      target.consultTypeTv = null;
      target.docReplyTv = null;
      target.replyNumTv = null;
      target.teamPriceTv = null;
      target.itemView = null;
      target.consultPatTv = null;
      target.teamNameTv = null;
      target.docReplyNameTv = null;
      target.docLl = null;
      target.docIconIv = null;
      target.serveIconIv = null;
      target.pushIconIv = null;
      target.cancelTimeHintTv = null;
      target.consultDetailLl = null;
      target.consultMedLongTv = null;
      target.consultMedDetTv = null;
      target.consultHelpTv = null;
    }
  }
}
