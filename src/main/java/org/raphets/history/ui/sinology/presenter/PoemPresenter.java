/*
 * Requests a poem's detail and passes the result to the view.
 */
package org.raphets.history.ui.sinology.presenter;

import org.raphets.history.base.BasePresenter;
import org.raphets.history.ui.sinology.contract.PoemContract;
import org.raphets.history.ui.sinology.model.PoemDetailRequest;
import org.raphets.history.utils.HashMapBeanTools;

public class PoemPresenter extends BasePresenter<PoemContract.View> {

    /**
     * 查询古诗详情
     */
    public void queryPoemDetailRequest(PoemDetailRequest request) {
        // HashMapBeanTools.Obj2Map turns the request's poem_id field into the query parameters.
        requestData(api().queryPoemDetail(HashMapBeanTools.Obj2Map(request)), false, mView::queryPoemDetailResult);
    }
}
