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
 * when the request fails; the others are called on success only.
 */
public interface DynastyContract {
    interface View {
        void queryDynastyListResult(List<DynastyInfo> result);

        void queryBannerResult(List<BannerInfo> result);

        void queryAppVersionInfoResult(VersionInfo result);

        void queryDynastyDetailResult(DynastyDetailResult result);

        void queryDynastyEventDetailResult(DynastyEventInfo result);

        void queryHistoryEventListResult(List<CommonResult> result);

        void queryHeyDayListResult(List<CommonResult> result);

        void queryFairyTaleListResult(List<CommonResult> result);
    }
}
