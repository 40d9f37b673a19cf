// Stand-in for androidx RecyclerView.ItemAnimator: the base of a list's item animations.
package listanim;

public abstract class ListItemAnimator {
}
