/*
 * Lays out one TagView wrapper per adapter item and keeps the positions of the checked wrappers in
 * a set, rebuilt whenever the adapter is set or reports a change. A tap is handled in two steps:
 * onTouchEvent records where the finger lifted, then the performClick the platform runs for that
 * tap finds the wrapper under that point, toggles it within the selection limit and calls the
 * listener. Each selection change updates the set and the wrapper's checked flag together.
 */
package com.app.ui.view.tagflowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.Set;

/**
 * FlowLayout of selectable tags from a TagAdapter. A tap on a tag toggles its selection (within
 * the max select count) and then reports it to the OnTagClickListener. Taps are taken by the
 * layout itself, so a tag made clickable by the caller swallows its own taps and cannot be
 * toggled.
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {

    private TagAdapter tagAdapter;
    /**
     * -1 means no limit.
     */
    private int maxSelectCount = -1;
    /**
     * Child indices of the checked wrappers; they match adapter positions because rebuildTags adds
     * exactly one child per item.
     */
    private Set<Integer> selectedViews = new HashSet<>();
    private OnTagClickListener onTagClickListener;
    /**
     * -1 means no recorded tap; performClick consumes the point and resets both to -1.
     */
    private float touchX = -1;
    private float touchY = -1;

    /**
     * Clickable, so the base onTouchEvent treats a tap on the layout as a click and calls
     * performClick.
     */
    public TagFlowLayout(Context context) {
        super(context);
        setClickable(true);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setClickable(true);
    }

    public void setAdapter(TagAdapter adapter) {
        tagAdapter = adapter;
        tagAdapter.setOnDataChangedListener(this);
        rebuildTags();
    }

    /**
     * With 1, selecting a tag moves the selection to it. A lower limit than the current selection
     * clears it.
     */
    public void setMaxSelectCount(int count) {
        // Only a real limit below the current count clears; e.g. three selected and a limit of 2
        // unchecks all three, while -1 or a limit of 3 keeps them.
        if (count >= 0 && selectedViews.size() > count) {
            for (Integer position : selectedViews) {
                setTagChecked(position, false);
            }
            selectedViews.clear();
        }
        maxSelectCount = count;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    @Override
    public void onChanged() {
        rebuildTags();
    }

    private void rebuildTags() {
        removeAllViews();
        // Selections made by taps are dropped; only the adapter's preselected positions are
        // checked again, without applying maxSelectCount.
        selectedViews.clear();
        if (tagAdapter == null) {
            return;
        }
        Set<Integer> preSelected = tagAdapter.getSelectedPositions();
        for (int i = 0; i < tagAdapter.getCount(); i++) {
            View tag = tagAdapter.getView(this, i, tagAdapter.getItem(i));
            TagView container = new TagView(getContext());
            // The tag's margins space the wrapper; the tag keeps its own size inside it.
            ViewGroup.LayoutParams tagLp = tag.getLayoutParams();
            MarginLayoutParams containerLp = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            FrameLayout.LayoutParams innerLp = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            if (tagLp != null) {
                innerLp.width = tagLp.width;
                innerLp.height = tagLp.height;
            }
            if (tagLp instanceof MarginLayoutParams) {
                MarginLayoutParams m = (MarginLayoutParams) tagLp;
                containerLp.setMargins(m.leftMargin, m.topMargin, m.rightMargin, m.bottomMargin);
            }
            container.setLayoutParams(containerLp);
            // The tag takes the wrapper's drawable state, so checking the wrapper restyles the
            // tag; being unclickable, it leaves the tap to this layout.
            tag.setDuplicateParentStateEnabled(true);
            tag.setClickable(false);
            container.addView(tag, innerLp);
            addView(container);
            if (preSelected.contains(i)) {
                container.setChecked(true);
                selectedViews.add(i);
            }
        }
    }

    private void setTagChecked(int position, boolean checked) {
        View child = getChildAt(position);
        if (child instanceof TagView) {
            ((TagView) child).setChecked(checked);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            touchX = event.getX();
            touchY = event.getY();
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        // No recorded point means the click did not come from a touch, so the normal click
        // handling runs.
        if (touchX < 0) {
            return super.performClick();
        }
        int x = (int) touchX;
        int y = (int) touchY;
        touchX = -1;
        touchY = -1;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE || !(child instanceof TagView)) {
                continue;
            }
            if (x >= child.getLeft() && x < child.getRight() && y >= child.getTop() && y < child.getBottom()) {
                doSelect((TagView) child, i);
                if (onTagClickListener != null) {
                    // The listener's result becomes performClick's result; the tag is already
                    // toggled when it is called.
                    return onTagClickListener.onTagClick(((TagView) child).getTagView(), i, this);
                }
                return true;
            }
        }
        // A tap between tags is consumed with no selection change and no listener call.
        return true;
    }

    private void doSelect(TagView child, int position) {
        if (child.isChecked()) {
            child.setChecked(false);
            selectedViews.remove(position);
            return;
        }
        // With a limit of 1 the earlier tag is unchecked and the new one checked; with any other
        // limit, reaching it ignores the tap, e.g. limit 2 with two checked leaves a third
        // unchecked, and limit 0 never checks anything.
        if (maxSelectCount == 1 && selectedViews.size() == 1) {
            Integer previous = selectedViews.iterator().next();
            setTagChecked(previous, false);
            selectedViews.clear();
        } else if (maxSelectCount >= 0 && selectedViews.size() >= maxSelectCount) {
            return;
        }
        child.setChecked(true);
        selectedViews.add(position);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }
}
