/*
 * Callbacks through which MinePresenter reports the version check and a feedback submission that
 * succeeded.
 */
package org.raphets.history.ui.other.contract;

import org.raphets.history.ui.chinese_history.model.VersionInfo;

public interface MineContract {
    interface View {
        /**
         * The server's version info, or null when the request failed.
         */
        void queryAppVersionInfoResult(VersionInfo result);

        void addFeedBackResult();
    }
}
