/*
 * ButterKnife binder for DocArticleListAdapter.ViewHolder. bind looks up each of the five required
 * views by id in source, casts it and stores it in the matching holder field. It returns an
 * unbinder whose unbind later nulls those same fields.
 */
package com.app.ui.adapter.team;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.gj.doctor.R;

public class DocArticleListAdapter$ViewHolder$$ViewBinder<T extends DocArticleListAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> inner = createUnbinder(target);
    // The quoted field description is what ButterKnife reports if the view is missing from source.
    // Each field's id and description must stay in step with its @BindView annotation.
    target.articleTitle = finder.castView(finder.findRequiredView(source, R.id.article_title, "field 'articleTitle'"), R.id.article_title, "field 'articleTitle'");
    target.artTimeNameTv = finder.castView(finder.findRequiredView(source, R.id.article_timeandname, "field 'artTimeNameTv'"), R.id.article_timeandname, "field 'artTimeNameTv'");
    target.isRemmondIv = finder.castView(finder.findRequiredView(source, R.id.is_remmond_iv, "field 'isRemmondIv'"), R.id.is_remmond_iv, "field 'isRemmondIv'");
    target.artWriterIv = finder.castView(finder.findRequiredView(source, R.id.art_writer_iv, "field 'artWriterIv'"), R.id.art_writer_iv, "field 'artWriterIv'");
    target.readNumTv = finder.castView(finder.findRequiredView(source, R.id.read_num_tv, "field 'readNumTv'"), R.id.read_num_tv, "field 'readNumTv'");
    return inner;
  }

  /**
   * Kept protected so that a subclass binder can return its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends DocArticleListAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind works only once. Because target is nulled after the first call, a second call
      // throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Must list exactly the fields that bind assigns, so no view reference outlives the unbind.
     */
    protected void clearFields(T target) {
      target.articleTitle = null;
      target.artTimeNameTv = null;
      target.isRemmondIv = null;
      target.artWriterIv = null;
      target.readNumTv = null;
    }
  }
}
