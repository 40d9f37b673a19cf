// Stand-in for DefaultItemAnimator's ChangeInfo: an item's old view fading out for its new one.
package listanim;

public class ChangeInfo {

    public final ListViewHolder holder;
    public final ListViewHolder newHolder;

    public ChangeInfo(ListViewHolder holder, ListViewHolder newHolder) {
        this.holder = holder;
        this.newHolder = newHolder;
    }
}
