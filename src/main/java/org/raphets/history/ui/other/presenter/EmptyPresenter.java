package org.raphets.history.ui.other.presenter;

import org.raphets.history.base.BasePresenter;

/**
 * Presenter of a screen that asks the server for nothing.
 */
public class EmptyPresenter extends BasePresenter<Object> {
}
