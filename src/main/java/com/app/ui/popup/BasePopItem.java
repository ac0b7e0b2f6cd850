/*
 * Base type for popup list entries; each subclass supplies the shown text through getContent.
 */
package com.app.ui.popup;

public abstract class BasePopItem {

	public abstract String getContent();

}
