/* Stand-in for RongCloud's IMKit, modified as the app's build had it (io.rong.imkit.feature.quickreply.QuickReply): a quick reply's title and text. */
package io.rong.imkit.feature.quickreply;

public class QuickReply {
    private final String title, content;

    public QuickReply(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() { return title; }

    public String getContent() { return content; }
}
