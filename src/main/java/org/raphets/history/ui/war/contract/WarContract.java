/*
 * Declares the callbacks a war screen implements, so that the presenter can hand it a war's
 * detail, one page of the list, or the search matches.
 */
package org.raphets.history.ui.war.contract;

import java.util.List;

import org.raphets.history.ui.war.model.WarBean;

public interface WarContract {
    interface View {
        void queryWarDetailResult(WarBean bean);

        /**
         * One page of wars, or null when the request failed.
         */
        void queryWarListResult(List<WarBean> datas);

        /**
         * The wars matching the keyword, or null when the request failed.
         */
        void searchWarResult(List<WarBean> datas);
    }
}
