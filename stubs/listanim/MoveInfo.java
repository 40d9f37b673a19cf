// Stand-in for DefaultItemAnimator's MoveInfo: an item whose view is translated back from its old place.
package listanim;

public class MoveInfo {

    public final ListViewHolder holder;

    public MoveInfo(ListViewHolder holder) {
        this.holder = holder;
    }
}
