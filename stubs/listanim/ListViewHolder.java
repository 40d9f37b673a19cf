// Stand-in for androidx RecyclerView.ViewHolder: one list item's view.
package listanim;

import android.view.View;

public class ListViewHolder {

    public final View itemView;

    public ListViewHolder(View itemView) {
        this.itemView = itemView;
    }
}
