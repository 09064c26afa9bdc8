package unnamed;

/**
 * 辅助信息项视图。
 */
public interface InfoItemView {
    /**
     * 设置选项标志。
     *
     * @param optionFlag 选项标志。
     */
    void setOptionalFlag(Boolean optionFlag);

    /**
     * 设置标题。
     *
     * @param text 标题文字。
     */
    void setTitle(String text);

    /**
     * 设置加粗状态。
     *
     * @param bold 是否加粗。
     */
    void setBold(boolean bold);

    /**
     * 为明细项赋值。
     *
     * @param text 明细项文字。
     */
    void setDetail(String text);

    /**
     * 设置勾选状态。
     *
     * @param checked 是否勾选。
     */
    void setChecked(boolean checked);

    /**
     * 设置子标题。
     *
     * @param text 子标题文字。
     */
    void setSubtitle(String text);
}
