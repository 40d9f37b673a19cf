package holder;

/** Carries the fragment that asked for work, so the result can reach it. */
public final class FragmentHolder {
    public Object owner;

    public FragmentHolder(Object owner) {
        this.owner = owner;
    }
}
