// Stand-in for androidx ViewPager.OnPageChangeListener (obfuscated K0.g): its callers implement no methods.
package K0;

public interface g_2 {
}
