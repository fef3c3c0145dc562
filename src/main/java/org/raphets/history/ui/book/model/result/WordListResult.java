package org.raphets.history.ui.book.model.result;

/**
 * 名句列表结果（mingju/Default2.aspx）。Nothing reads its fields yet.
 */
public class WordListResult {
}
