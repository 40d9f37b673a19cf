// Stand-in for a library type BackgroundTask hands every other kind to.
package control;

public interface Controller {

    void process(int value);
}
