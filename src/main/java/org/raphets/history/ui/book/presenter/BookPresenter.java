/*
 * Sends catalogue and chapter requests for a book screen and passes each parsed answer to the
 * matching BookContract.View method.
 */
package org.raphets.history.ui.book.presenter;

import org.raphets.history.base.BasePresenter;
import org.raphets.history.ui.book.contract.BookContract;
import org.raphets.history.ui.book.model.request.BookRequest;
import org.raphets.history.utils.HashMapBeanTools;

public class BookPresenter extends BasePresenter<BookContract.View> {

    public void queryCatelogListRequest(BookRequest request) {
        // Obj2Map turns the token and id fields into the parameters. mView must already be set,
        // because the method reference is taken from it as soon as this line runs.
        request(api().queryBookCatelogList(HashMapBeanTools.Obj2Map(request)), true, mView::queryCatelogListDetailResult);
    }

    public void queryBookContentRequest(BookRequest request) {
        request(api().queryBookContent(HashMapBeanTools.Obj2Map(request)), true, mView::queryBookContentResult);
    }
}
