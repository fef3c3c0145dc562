/*
 * Fetches one page of jokes and passes its list to the view.
 */
package org.raphets.history.ui.joke.presenter;

import org.raphets.history.base.BasePresenter;
import org.raphets.history.ui.joke.contract.JokeContract;
import org.raphets.history.ui.joke.model.request.JokeRequest;
import org.raphets.history.utils.HashMapBeanTools;

public class JokePresenter extends BasePresenter<JokeContract.View> {

    /**
     * 笑话列表：path 为 wbxh（文字）或 tpxh（图片）；请求失败时给 null
     */
    public void queryJokeListRequest(String path, JokeRequest request) {
        // A null model is forwarded as null. Otherwise the list is reached through result, then
        // showapi_res_body, then contentlist.
        request(api().queryJokeList(path, HashMapBeanTools.Obj2Map(request)), true, model -> mView.queryJokeListResult(model == null ? null : model.getResult().getShowapi_res_body().getContentlist()));
    }
}
