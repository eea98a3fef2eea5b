package com.selnolio.zanzan.ui.view;

/**
 * Holds four margins, all 0 until assigned, and the owning container.
 */
class ReflowCellInfo {
    final ReflowContainerView container;
    int marginLeft;
    int marginRight;
    int marginTop;
    int marginBottom;

    ReflowCellInfo(ReflowContainerView container) {
        this.container = container;
    }
}
