/*
 * Converts between IM SDK messages and the app's chat message model, which travels as Gson JSON
 * inside a text element. Outgoing models are serialized by getTIMTextElem and wrapped by
 * getTextMessage. Incoming messages are read back by getChatMessageModel, which parses text or
 * face payloads as that JSON and maps image elements to a placeholder model. The remaining helpers
 * read the sender, a relative time from the message timestamp, or the sender of a revoked message.
 */
package cn.velvivik.velvivik.util.tencent;

import android.text.Editable;
import android.text.TextUtils;
import android.text.style.ImageSpan;

import cn.velvivik.velvivik.VelviVikApp;
import cn.velvivik.velvivik.onetoonesession.chat.model.ChatMessageModel;
import cn.velvivik.velvivik.util.TimestampManager;

import com.google.gson.Gson;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMFaceElem;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageStatus;
import com.tencent.imsdk.TIMTextElem;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class TIMMessageManager {
    private static String chatModelToStringJson(ChatMessageModel chatMessageModel) {
        return chatMessageModel != null ?
                new Gson().toJson(chatMessageModel) : "";
    }

    /**
     * Walks the elements in order and returns the model built from the first Face, Text or Image
     * element. Other element types are skipped. For example, a message holding [Custom, Text]
     * skips Custom and returns the parsed Text, so the builder only ever holds one element's
     * content. If no element matches, or the text is not valid model JSON, the result is null.
     */
    public static ChatMessageModel getChatMessageModel(TIMMessage message) {
        ChatMessageModel chatMessageModel = null;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i<message.getElementCount(); ++i) {
            TIMElem elem = message.getElement(i);

            //获取当前元素的类型
            TIMElemType elemType = elem.getType();
            switch (elemType) {
                case Face:
                    byte[] faceElemData = ((TIMFaceElem)elem).getData();
                    if (faceElemData != null) {
                        // Face data is taken as UTF-8 JSON bytes and parsed the same way as text.
                        sb.append(new String(faceElemData, Charset.forName("UTF-8")));
                    }
                    chatMessageModel = stringToChatMessageModel(sb.toString());
                    break;
                case Text:
                    sb.append(((TIMTextElem) elem).getText());
                    chatMessageModel = stringToChatMessageModel(sb.toString());
                    break;
                case Image:
                    chatMessageModel = imageToChatrMessageModel((TIMImageElem) elem);
                    break;
                default:
                    continue;
            }
            return chatMessageModel;
        }
        return chatMessageModel;
    }

    /**
     * A message starting with "SYS_CODE_" is stored only as the system message. Any other text
     * becomes the chat text, marked "NOT_SYSTEM_MESSAGE". An empty message gives null.
     */
    private static ChatMessageModel getChatMessgeModel(String message, String price,
                                                        int duration, String reason,
                                                        Boolean isSystemMessage) {
        if (!TextUtils.isEmpty(message)) {
            ChatMessageModel chatMessageModel = new ChatMessageModel();
            if (message.startsWith("SYS_CODE_")) {
                chatMessageModel.setSysMessage(message);
            } else {
                chatMessageModel.setChatMessage(message);
                chatMessageModel.setSysMessage("NOT_SYSTEM_MESSAGE");
            }
            // Integer.valueOf throws NumberFormatException when price is null or not a decimal
            // integer, and that exception propagates.
            chatMessageModel.setPrice(Integer.valueOf(price));
            chatMessageModel.setDuration(duration);
            chatMessageModel.setReason(reason);
            return chatMessageModel;
        }
        return null;
    }

    /**
     * Returns the sender id, or "" when it is absent, only when the message status is HasRevoked;
     * any other status gives null.
     */
    static String getRevokeSummary(TIMMessage message) {
        final String summary;
        if (message.status() == TIMMessageStatus.HasRevoked) {
            summary = getSender(message);
        } else {
            summary = null;
        }
        return summary;
    }

    public static String getSender(TIMMessage message) {
        return message.getSender() == null ? "" : message.getSender();
    }

    public static String getSessionTime(final TIMMessage message) {
        return new TimestampManager().getTimeAgoFromEpochSeconds(message.timestamp(),
                VelviVikApp.context);
    }

    /**
     * The element text is the model's full JSON, which stringToChatMessageModel reverses on
     * receipt. A null model produces no element.
     */
    public static TIMTextElem getTIMTextElem(ChatMessageModel chatMessageModel) {
        final String json = chatModelToStringJson(chatMessageModel);
        TIMTextElem elem = null;
        if (!TextUtils.isEmpty(json)) {
            elem = new TIMTextElem();
            elem.setText(json);
        }
        return elem;
    }

    public static TIMMessage getTextMessage(ChatMessageModel chatMessageModel) {
        TIMMessage msg = new TIMMessage();
        // Any non-zero result from addElement is treated as failure and yields null, so callers
        // must check for null before sending.
        if (msg.addElement(TIMMessageManager.getTIMTextElem(chatMessageModel))!=0){
            return null;
        }
        return msg;
    }

    private static ChatMessageModel imageToChatrMessageModel(TIMImageElem elem) {
        ChatMessageModel chatMessageModel = new ChatMessageModel();
        chatMessageModel.setSysMessage("NOT_SYSTEM_MESSAGE");
        chatMessageModel.setChatMessage("[Image]");
        chatMessageModel.setChatImageContent(elem);
        return chatMessageModel;
    }

    /**
     * Copies the spans into a list ordered by their start offset in the editable. For example,
     * spans starting at 7 and 2 come out as 2, 7.
     */
    private static List<ImageSpan> sortByIndex(final Editable editInput,
                                               ImageSpan[] spans) {
        List<ImageSpan> list = new ArrayList();
        for (ImageSpan span : spans) {
            list.add(span);
        }
        Collections.sort(list, new Comparator<ImageSpan>() {
            @Override
            public int compare(ImageSpan c1, ImageSpan c2) {
                return editInput.getSpanStart(c1) - editInput.getSpanStart(c2);
            }
        });
        return list;
    }

    /**
     * Any parse failure, including text that is not JSON, returns null instead of throwing, so
     * plain text reads as "no model".
     */
    private static ChatMessageModel stringToChatMessageModel(String str) {
        if (!TextUtils.isEmpty(str)) {
            try {
                return new Gson().fromJson(str, ChatMessageModel.class);
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }
}
