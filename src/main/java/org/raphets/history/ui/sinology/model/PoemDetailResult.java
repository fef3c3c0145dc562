/*
 * Detail payload of one poem: its PoemInfo plus a list of translation and appreciation entries.
 * PoemPresenter passes it straight to queryPoemDetailResult, and the entries are told apart by
 * their type field.
 */
package org.raphets.history.ui.sinology.model;

import java.util.List;

/**
 * 古诗详情（poetry/detail/）：古诗及其译文/赏析列表。
 */
public class PoemDetailResult {
    /**
     * 古诗
     */
    private PoemInfo poetry;
    /**
     * 译文与赏析
     */
    private List<PoemTranslationInfo> poetry_translation;

    public PoemInfo getPoetry() {
        return poetry;
    }

    public void setPoetry(PoemInfo poetry) {
        this.poetry = poetry;
    }

    public List<PoemTranslationInfo> getPoetry_translation() {
        return poetry_translation;
    }

    public void setPoetry_translation(List<PoemTranslationInfo> poetry_translation) {
        this.poetry_translation = poetry_translation;
    }
}
