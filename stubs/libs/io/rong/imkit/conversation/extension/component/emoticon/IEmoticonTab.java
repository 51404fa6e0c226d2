/* Stand-in for RongCloud's IMKit (io.rong.imkit.conversation.extension.component.emoticon.IEmoticonTab), which no registry here serves: a tab of the emoticon board. */
package io.rong.imkit.conversation.extension.component.emoticon;

public interface IEmoticonTab {
}
