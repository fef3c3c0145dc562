package org.raphets.history.ui.girl.model;

/**
 * gank.io 福利图片项。Nothing reads its fields yet.
 */
public class GirlBean {
}
