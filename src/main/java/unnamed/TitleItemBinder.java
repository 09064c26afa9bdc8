/*
 * Applies the base item binding, then casts the item to TitleItem, which throws for other types,
 * and shows its title.
 */
package unnamed;

/**
 * 标题条目视图绑定器。将条目数据以标题文字的形式显示在视图上。
 */
public class TitleItemBinder extends ItemBinder<TitleView> {

    @Override
    public void bind(
            TitleView view,
            PaymentItem item,
            boolean showDividerHint,
            ListMode scene,
            AppMessages messages) {
        super.bind(view, item, showDividerHint, scene, messages);

        TitleItem titleItem = (TitleItem) item;
        view.setTitle(
                titleItem.getTitle()
        );
    }
}
