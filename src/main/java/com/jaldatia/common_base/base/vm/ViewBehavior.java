/*
 * Callbacks a screen implements so shared code can show messages and states, navigate to a path
 * and close the screen.
 */
package com.jaldatia.common_base.base.vm;

public interface ViewBehavior {
    void toast(String msg);

    void showEmptyUI(Boolean isShow);

    void showError(String msg);

    void navigate(String path);

    void backPress(Object data);

    void finishPage(Object data);

    void showLoadingUI(Boolean isShow);
}
