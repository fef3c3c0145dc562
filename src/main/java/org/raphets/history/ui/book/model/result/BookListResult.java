package org.raphets.history.ui.book.model.result;

/**
 * 书籍列表/搜索结果（guwen/Default.aspx、search13.aspx）。Nothing reads its fields yet.
 */
public class BookListResult {
}
