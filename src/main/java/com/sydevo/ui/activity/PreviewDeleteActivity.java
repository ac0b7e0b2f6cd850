package com.sydevo.ui.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.sydevo.config.Configs;
import com.sydevo.config.entity.ImageEntity;

/**
 * Preview with a delete button. After a delete, leaving returns RESULT_OK with the remaining
 * images under Configs.RESULT_KEY (an empty list when all were deleted); without a delete it
 * returns nothing.
 */
public class PreviewDeleteActivity extends PreviewOnlyActivity {

    private boolean deleted;

    @Override
    protected String getOptionText() {
        String text = configs.barPreview == null ? null : configs.barPreview.getRightText();
        return TextUtils.isEmpty(text) ? "删除" : text;
    }

    @Override
    protected void onOptionClick() {
        if (images.isEmpty()) {
            return;
        }
        images.remove(pager.getCurrentItem());
        deleted = true;
        if (images.isEmpty()) {
            onBackPressed();
            return;
        }
        pager.getAdapter().notifyDataSetChanged();
        updateTitle();
    }

    @Override
    public void onBackPressed() {
        if (deleted) {
            for (ImageEntity entity : images) {
                IncidentActivity.fillPaths(entity, entity.path);
            }
            Intent intent = new Intent();
            intent.putExtra(Configs.RESULT_KEY, images);
            setResult(RESULT_OK, intent);
        }
        super.onBackPressed();
    }
}
