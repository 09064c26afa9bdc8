package unnamed;

/**
 * 信息项视图类型。
 */
public enum InfoViewType {
    /**
     * 头视图。
     */
    HEADER,
    /**
     * 普通项视图。
     */
    INFO,
    /**
     * 子视图。
     */
    SUB_INFO
}
