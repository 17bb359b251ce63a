package backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The backend stand-in's message requests: a thread by msgId, newest message first, and a new
 * message added to it.
 */
public class MessageHandlers {

    /** message/getMsg: the thread `msgId` as messageedList, newest first. */
    public static Object getMsg(Map<String, String> params, Data data) throws Fail {
        Map<String, Object> content = new LinkedHashMap<>();
        content.put("messageedList", newestFirst(thread(params, data)));
        return content;
    }

    /**
     * message/addMsg: appends the user's message (`content`, to broker `brokerId`, sent now) to the
     * thread `msgId` and returns the whole thread, newest first.
     */
    public static Object addMsg(Map<String, String> params, Data data) throws Fail {
        Data.MessageThread thread = thread(params, data);
        Data.Message first = thread.messages.get(0);
        Data.Message message = new Data.Message();
        message.messageType = 0;
        message.brokerId = Integer.parseInt(params.get("brokerId"));
        message.messageTime = System.currentTimeMillis();
        message.messageContent = params.get("content");
        message.headUrl = first.headUrl;
        message.avatarUrl = first.avatarUrl;
        message.toheadUrl = first.toheadUrl;
        thread.messages.add(message);
        return newestFirst(thread);
    }

    private static Data.MessageThread thread(Map<String, String> params, Data data) throws Fail {
        Data.MessageThread thread = data.thread(params.get("msgId"));
        if (thread == null) {
            throw new Fail(404, "留言不存在");
        }
        return thread;
    }

    private static List<Data.Message> newestFirst(Data.MessageThread thread) {
        List<Data.Message> messages = new ArrayList<>(thread.messages);
        messages.sort(Comparator.comparingLong((Data.Message m) -> m.messageTime).reversed());
        return messages;
    }
}
