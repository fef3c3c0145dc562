/*
 * Declares the callback through which JokePresenter hands a page of jokes back to a list screen.
 */
package org.raphets.history.ui.joke.contract;

import java.util.List;

import org.raphets.history.ui.joke.model.result.JokeBean;

/**
 * The joke lists' answer: one page of jokes, or null when the request fails.
 */
public interface JokeContract {
    interface View {
        void queryJokeListResult(List<JokeBean> jokeList);
    }
}
