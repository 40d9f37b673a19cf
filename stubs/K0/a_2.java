// Stand-in for androidx PagerAdapter (obfuscated K0.a): supplies the page count of a ViewPager.
package K0;

public abstract class a_2 {

    /** The number of pages. */
    public abstract int a();
}
