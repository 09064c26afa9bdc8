package unnamed;

/**
 * 辅助信息分区段头视图。
 */
public interface InfoHeaderView {
    /**
     * 设置标题和汇总值。
     *
     * @param title 汇总标题。
     * @param value 汇总值。
     */
    void setTitleAndValue(String title, String value);

    /**
     * 设置标题。
     *
     * @param text 标题文字。
     */
    void setTitle(String text);
}
