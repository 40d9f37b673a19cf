// Stand-in for emoji2 EmojiCompat.InitCallback: told when emoji data has loaded (BackgroundTask 2).
package stage;

public interface Stage {

    void execute();
}
