/*
 * Declares the callbacks BookPresenter calls on a book screen once a request returns; each method
 * receives one parsed result.
 */
package org.raphets.history.ui.book.contract;

import org.raphets.history.ui.book.model.result.BookCatelogResult;
import org.raphets.history.ui.book.model.result.BookContentResult;
import org.raphets.history.ui.book.model.result.BookListResult;
import org.raphets.history.ui.book.model.result.WordListResult;

/**
 * The book screens' answers from the book API. The catalogue and the chapter get null when the
 * request fails.
 */
public interface BookContract {
    interface View {
        void queryBookListResult(BookListResult result);

        void searchBookResult(BookListResult result);

        void queryWordListResult(WordListResult result);

        /**
         * Reached from BookPresenter.queryCatelogListRequest; implementers must cope with a null
         * result.
         */
        void queryCatelogListDetailResult(BookCatelogResult result);

        /**
         * Reached from BookPresenter.queryBookContentRequest, under the same null rule as the
         * catalogue.
         */
        void queryBookContentResult(BookContentResult result);
    }
}
