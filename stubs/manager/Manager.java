// Stand-in for a library type BackgroundTask 16 refreshes by number.
package manager;

public interface Manager {

    void refresh(int value);
}
