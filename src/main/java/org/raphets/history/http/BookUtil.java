/*
 * Fetches one chapter's original text and its translation over the network and hands both to a
 * ResultCallBack. getChapterContent builds a request from a fixed token and the chapter's id,
 * turns it into a form-field map, and posts it through ApiService.queryBookContent. The request
 * runs on an IO thread and the result is delivered on the Android main thread. A null response,
 * missing or empty content, and network errors all end in onFailure; only non-empty content ends
 * in onSuccess.
 */
package org.raphets.history.http;

import android.text.TextUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.raphets.history.base.BaseObserver;
import org.raphets.history.http.api.ApiService;
import org.raphets.history.ui.book.model.Chapter;
import org.raphets.history.ui.book.model.request.BookRequest;
import org.raphets.history.ui.book.model.result.BookContentResult;
import org.raphets.history.utils.HashMapBeanTools;

public class BookUtil {

    /**
     * 查找章节内容
     *
     * @param chapter
     */
    public static void getChapterContent(Chapter chapter, final ResultCallBack callBack) {
        // Only the token and the chapter id are sent, and chapter must not be null because getId
        // is called on it directly.
        BookRequest queryRequest = new BookRequest();
        queryRequest.setToken("gswapi");
        queryRequest.setId(chapter.getId());
        RetrofitHelper.getInstance()
                .create(ApiService.class)
                .queryBookContent(HashMapBeanTools.Obj2Map(queryRequest))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BookContentResult>() {
                    // Runs on the main thread because of observeOn above, so the callback may
                    // update views directly.
                    @Override
                    public void callBack(BookContentResult model) {
                        // With no callback the result is dropped. A response missing the book
                        // view is reported as a failure, like empty content below.
                        if (null == callBack) {
                            return;
                        }
                        // A null response fails with a bare Throwable that carries no message or
                        // cause.
                        if (null == model) {
                            callBack.onFailure(new Throwable());
                            return;
                        }
                        if (null == model.getTb_bookview()) {
                            callBack.onFailure(new Throwable());
                            return;
                        }
                        if (!TextUtils.isEmpty(model.getTb_bookview().getCont())) {
                            // Only the first translation entry is used. Example: two translations
                            // pass the first one's text; a missing translation object, a null list
                            // or an empty list passes "", and success still fires.
                            String translation = (model.getTb_fanyis() == null
                                    || model.getTb_fanyis().getBvfanyis() == null
                                    || model.getTb_fanyis().getBvfanyis().size() <= 0) ? "" : model.getTb_fanyis().getBvfanyis().get(0).getCont();
                            callBack.onSuccess(model.getTb_bookview().getCont(), translation);
                        } else {
                            // Null or empty content fails even if a translation is present.
                            callBack.onFailure(new Throwable());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        // The base observer's handling runs first, then the same exception is
                        // passed to the callback unchanged.
                        super.onFailure(e);
                        if (null != callBack) {
                            callBack.onFailure(e);
                        }
                    }
                });
    }

    /**
     * Both methods are invoked on the main thread, and at most one of them fires per request.
     */
    public interface ResultCallBack {
        void onSuccess(String origin, String translate);

        void onFailure(Throwable e);
    }
}
