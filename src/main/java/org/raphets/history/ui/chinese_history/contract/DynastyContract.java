/*
 * Lists the answers DynastyPresenter can deliver to a screen, one method per request. Every method
 * has an empty default body, so a screen implements only the ones it triggers. Any other answer is
 * dropped without effect.
 */
package org.raphets.history.ui.chinese_history.contract;

import java.util.List;

import org.raphets.history.http.CommonResult;
import org.raphets.history.ui.chinese_history.model.BannerInfo;
import org.raphets.history.ui.chinese_history.model.DynastyDetailResult;
import org.raphets.history.ui.chinese_history.model.DynastyEventInfo;
import org.raphets.history.ui.chinese_history.model.DynastyInfo;
import org.raphets.history.ui.chinese_history.model.VersionInfo;

/**
 * The home tab's and the history screens' answers. Those a screen declares as nullable get null
 * when the request fails; the others are called on success only. Each screen overrides the answers
 * it asks for.
 */
public interface DynastyContract {
    interface View {
        /**
         * Paired with queryDynastyListRequest; each method below is matched to the presenter
         * request with the same name in the same way.
         */
        default void queryDynastyListResult(List<DynastyInfo> result) {
        }

        default void queryBannerResult(List<BannerInfo> result) {
        }

        default void queryAppVersionInfoResult(VersionInfo result) {
        }

        default void queryDynastyDetailResult(DynastyDetailResult result) {
        }

        /**
         * DynastyDetailActivity overrides this with a nullable parameter and does nothing when the
         * answer is null.
         */
        default void queryDynastyEventDetailResult(DynastyEventInfo result) {
        }

        default void queryHistoryEventListResult(List<CommonResult> result) {
        }

        default void queryHeyDayListResult(List<CommonResult> result) {
        }

        /**
         * FairyTaleListActivity handles a null or empty list by page number: the empty view on
         * page 1, and the end of the list after that.
         */
        default void queryFairyTaleListResult(List<CommonResult> result) {
        }

        default void queryProverbListResult(List<CommonResult> result) {
        }
    }
}
