/*
 * A popup list item whose text is the public content field, returned as is.
 */
package com.app.ui.popup;

public class AddArticleItem extends BasePopItem {

	public String content;

	@Override
	public String getContent() {
		return content;
	}
}
