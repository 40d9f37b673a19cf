// Stand-in for androidx appcompat SubMenuBuilder: a menu opened from an item of its parent menu.
package app.menu;

import android.content.Context;

public class SubMenuModel extends MenuModel {
    public final MenuModel parentMenu;
    public final Item item;

    public SubMenuModel(Context context, MenuModel parentMenu, int itemId) {
        super(context);
        this.parentMenu = parentMenu;
        this.item = new Item(itemId);
    }

    /** The parent's item that opens this submenu. */
    public static class Item {
        public final int id;

        public Item(int id) {
            this.id = id;
        }
    }
}
