// Stand-in for the Maps SDK Marker as the info-window adapter sees it: its title and snippet.
package app.mapmodel;

public class ConnectionState {
    public String title;
    public String snippet;

    public ConnectionState(String title, String snippet) {
        this.title = title;
        this.snippet = snippet;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }
}
