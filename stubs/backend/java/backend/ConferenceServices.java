// Stand-in backend (see Backend): the meeting centre (video conferences) and its pickers.
package backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Backend.JSON;
import static backend.Backend.fail;
import static backend.Backend.find;
import static backend.Backend.list;
import static backend.Backend.ok;

class ConferenceServices {

    static void register(final Backend b) throws java.io.IOException {
        b.seed("seed-conferences.json");
        // 会议列表: the doctor's meetings in the statuses asked for, or any meeting by number or name.
        b.signedIn("smarthos.meeting.list.for.page", r -> {
            String docId = r.doc.path("docId").asText();
            String key = r.text("searchString");
            List<String> statuses = new ArrayList<String>();
            for (JsonNode s : r.body.path("statusList"))
                statuses.add(s.asText());
            List<JsonNode> rows = new ArrayList<JsonNode>();
            for (JsonNode m : b.table("meetings")) {
                if (!statuses.isEmpty() && !statuses.contains(m.path("meetingStatus").asText()))
                    continue;
                if (key != null ? !m.path("meetingNo").asText().contains(key) && !m.path("meetingName").asText().contains(key)
                        : !isMember(m, docId))
                    continue;
                rows.add(m);
            }
            boolean pending = statuses.contains("NO_START");
            rows.sort((x, y) -> pending ? Long.compare(x.path("planStartTime").asLong(), y.path("planStartTime").asLong())
                    : Long.compare(y.path("planStartTime").asLong(), x.path("planStartTime").asLong()));
            int pageNo = Math.max(1, r.number("pageNo", 1)), pageSize = Math.max(1, r.number("pageSize", 10));
            ArrayNode list = JSON.createArrayNode();
            for (int i = (pageNo - 1) * pageSize; i < Math.min(rows.size(), pageNo * pageSize); i++)
                list.add(vo(b, rows.get(i), docId));
            ObjectNode reply = ok(null);
            reply.set("list", list);
            reply.putObject("page").put("pageNum", pageNo).put("pageSize", pageSize).put("total", rows.size())
                    .put("pages", (rows.size() + pageSize - 1) / pageSize);
            return reply;
        });
        // 预约会议 / 修改会议 (only by its owner, before it ends)
        b.signedIn("smarthos.meeting.create", r -> {
            ArrayNode meetings = b.table("meetings");
            ObjectNode m = JSON.createObjectNode();
            m.put("id", "m" + String.format("%02d", meetings.size() + 1)).put("meetingNo", String.valueOf(10000001 + meetings.size()))
                    .put("meetingOwnerId", r.doc.path("docId").asText()).put("meetingOwnerName", r.doc.path("docName").asText())
                    .put("meetingStatus", "NO_START").put("createTime", System.currentTimeMillis());
            String error = fill(m, r);
            if (error != null)
                return fail("100", error);
            meetings.add(m);
            return ok(record(m));
        });
        b.services.put("smarthos.meeting.modify", r -> {
            ObjectNode m = owned(b, r);
            if (m == null)
                return r.doc == null ? fail("306", "请重新登录") : fail("100", "只有会议发起人可以修改会议");
            if (!m.path("meetingStatus").asText().equals("NO_START") && !m.path("meetingStatus").asText().equals("GOING"))
                return fail("100", "会议已结束");
            String error = fill(m, r);
            return error != null ? fail("100", error) : ok(record(m));
        });
        // 会议详情: a meeting with a password is shown to others only with it.
        b.services.put("smarthos.meeting.details", opened(b, (m, docId, r) -> ok(vo(b, m, docId))));
        b.services.put("smarthos.meeting.cancel", r -> change(b, r, "CANCEL"));
        b.services.put("smarthos.meeting.complete.v2", r -> change(b, r, "FINISHED"));
        // 进入会议: the video room of the meeting (a meeting not started starts now).
        b.services.put("smarthos.meeting.intomeeting.v2", opened(b, (m, docId, r) -> {
            String status = m.path("meetingStatus").asText();
            if (status.equals("FINISHED") || status.equals("CANCEL"))
                return fail("100", status.equals("CANCEL") ? "会议已取消" : "会议已结束");
            if (status.equals("NO_START"))
                m.put("meetingStatus", "GOING").put("startTime", System.currentTimeMillis());
            int now = (int) (System.currentTimeMillis() / 1000);
            ObjectNode vo = JSON.createObjectNode();
            vo.putObject("videoHushiEnterRoom").put("classId", m.path("meetingNo").asText()).put("uid", docId)
                    .put("timeStamp", now).put("expiresIn", 7200)
                    .put("safeKey", Backend.md5(m.path("id").asText() + docId + now))
                    .put("classRoomUrl", "meeting/" + m.path("id").asText());
            return ok(vo);
        }));
        // 会议纪要: by the owner of a finished meeting, with uploaded images.
        b.services.put("smarthos.meeting.upload.summary", r -> {
            ObjectNode m = owned(b, r);
            if (m == null)
                return r.doc == null ? fail("306", "请重新登录") : fail("100", "只有会议发起人可以上传纪要");
            if (!m.path("meetingStatus").asText().equals("FINISHED"))
                return fail("100", "会议结束后才能上传纪要");
            m.put("meetingSummary", r.text("meetingSummary")).put("reportTime", System.currentTimeMillis());
            m.set("summaryAttaIds", r.body.path("attaIdList").isArray() ? r.body.get("attaIdList") : JSON.createArrayNode());
            return ok(null);
        });
        // 邀请参会人员: a hospital's departments with their doctors (not the one inviting).
        b.services.put("nethos.dept.list.for.meeting", r -> {
            Map<String, ObjectNode> depts = new LinkedHashMap<String, ObjectNode>();
            for (JsonNode doc : b.table("doctors")) {
                if (!doc.path("docHosId").asText().equals(r.text("hosId")) || isSelf(r, doc))
                    continue;
                ObjectNode dept = depts.get(doc.path("docDeptId").asText());
                if (dept == null) {
                    dept = JSON.createObjectNode();
                    dept.put("deptId", doc.path("docDeptId").asText()).put("deptName", doc.path("docDeptName").asText())
                            .put("hosId", doc.path("docHosId").asText()).putArray("sysDocList");
                    depts.put(doc.path("docDeptId").asText(), dept);
                }
                ((ArrayNode) dept.get("sysDocList")).add(AccountServices.withoutPassword((ObjectNode) doc));
            }
            ObjectNode reply = ok(null);
            reply.putArray("list").addAll(depts.values());
            return reply;
        });
        // 搜索医生: by name, in the hospital.
        b.services.put("nethos.doc.simple.list", r -> {
            String key = r.text("searchString") == null ? "" : r.text("searchString");
            ArrayNode list = JSON.createArrayNode();
            for (JsonNode doc : b.table("doctors"))
                if ((r.text("hosId") == null || doc.path("docHosId").asText().equals(r.text("hosId")))
                        && doc.path("docName").asText().contains(key) && !isSelf(r, doc))
                    list.add(AccountServices.withoutPassword((ObjectNode) doc));
            return list(list);
        });
    }

    static boolean isSelf(Backend.Request r, JsonNode doc) {
        return r.doc != null && r.doc.path("docId").asText().equals(doc.path("docId").asText());
    }

    static boolean isMember(JsonNode m, String docId) {
        if (m.path("meetingOwnerId").asText().equals(docId))
            return true;
        for (JsonNode a : m.path("attendees"))
            if (a.asText().equals(docId))
                return true;
        return false;
    }

    static boolean passwordFits(JsonNode m, String password) {
        String own = m.path("meetingPassword").asText("");
        return own.isEmpty() || own.equals(password);
    }

    /** What a service does with a meeting the doctor may open. */
    interface MeetingService {
        ObjectNode handle(ObjectNode meeting, String docId, Backend.Request r) throws Exception;
    }

    /** The meeting of the request's id for a member, or for anyone with its password; else the failure. */
    static Backend.Service opened(Backend b, MeetingService then) {
        return r -> {
            if (r.doc == null)
                return fail("306", "请重新登录");
            ObjectNode m = find(b.table("meetings"), "id", r.text("id"));
            if (m == null)
                return fail("100", "会议不存在");
            String docId = r.doc.path("docId").asText();
            if (!isMember(m, docId) && !passwordFits(m, r.text("meetingPassword")))
                return fail("100", "会议密码错误");
            return then.handle(m, docId, r);
        };
    }

    /** The meeting of the request's id, when the doctor owns it. */
    static ObjectNode owned(Backend b, Backend.Request r) {
        if (r.doc == null)
            return null;
        ObjectNode m = find(b.table("meetings"), "id", r.text("id"));
        return m != null && m.path("meetingOwnerId").asText().equals(r.doc.path("docId").asText()) ? m : null;
    }

    /** Cancel or complete, by the owner, a meeting not yet ended. */
    static ObjectNode change(Backend b, Backend.Request r, String to) {
        ObjectNode m = owned(b, r);
        if (m == null)
            return r.doc == null ? fail("306", "请重新登录") : fail("100", "只有会议发起人可以操作");
        String status = m.path("meetingStatus").asText();
        if (!status.equals("NO_START") && !status.equals("GOING"))
            return fail("100", "会议当前状态不能" + (to.equals("CANCEL") ? "取消" : "完成"));
        m.put("meetingStatus", to).put("modifyTime", System.currentTimeMillis());
        if (to.equals("FINISHED"))
            m.put("endTime", System.currentTimeMillis());
        return ok(null);
    }

    /** Takes the form's fields; returns what is wrong with them, or null. */
    static String fill(ObjectNode m, Backend.Request r) {
        String name = r.text("meetingName");
        if (name == null || name.trim().isEmpty())
            return "请填写会议名称";
        if (r.body.path("planStartTime").asLong() <= 0)
            return "请选择会议开始时间";
        String password = r.text("meetingPassword");
        if (password != null && !password.matches("\\d{1,8}"))
            return "密码必须为1-8位数字";
        m.put("meetingName", name).put("planStartTime", r.body.path("planStartTime").asLong()).put("meetingPassword", password)
                .put("expectedTime", r.text("expectedTime")).put("meetingContent", r.text("meetingContent"))
                .put("planAttendNumber", r.number("planAttendNumber", 0)).put("modifyTime", System.currentTimeMillis());
        m.set("attendees", r.body.path("attendeeList").isArray() ? r.body.get("attendeeList") : JSON.createArrayNode());
        m.set("attaIds", r.body.path("attaIdList").isArray() ? r.body.get("attaIdList") : JSON.createArrayNode());
        return null;
    }

    /** The stored fields a MeetingRecords carries. */
    static ObjectNode record(JsonNode m) {
        ObjectNode record = ((ObjectNode) m).deepCopy();
        record.remove("attendees");
        record.remove("attaIds");
        record.remove("summaryAttaIds");
        return record;
    }

    /** The meeting as the doctor sees it: attendees, attachments, whether he is in it; its password only for members. */
    static ObjectNode vo(Backend b, JsonNode m, String docId) {
        ObjectNode vo = record(m);
        boolean member = isMember(m, docId);
        vo.put("joinStatus", member).put("hasPassword", !m.path("meetingPassword").asText("").isEmpty());
        if (!member)
            vo.remove("meetingPassword");
        String status = m.path("meetingStatus").asText();
        vo.put("meetingStatusDescription", status.equals("NO_START") ? "未开始" : status.equals("GOING") ? "进行中"
                : status.equals("FINISHED") ? "已结束" : "已取消");
        ArrayNode attendees = vo.putArray("attendeeRecordsList");
        for (JsonNode a : m.path("attendees")) {
            ObjectNode doc = find(b.table("doctors"), "docId", a.asText());
            if (doc == null)
                continue;
            attendees.addObject().put("id", m.path("id").asText() + "-" + a.asText()).put("attendeeId", a.asText())
                    .put("attendeeName", doc.path("docName").asText()).put("attendeeAvatar", doc.path("docAvatar").asText(null))
                    .put("deptId", doc.path("docDeptId").asText()).put("deptName", doc.path("docDeptName").asText())
                    .put("attendeeType", "DOC");
        }
        vo.set("meetingAttaList", attachments(b, m.path("attaIds")));
        vo.set("meetingSummaryAttaList", attachments(b, m.path("summaryAttaIds")));
        return vo;
    }

    static ArrayNode attachments(Backend b, JsonNode ids) {
        ArrayNode list = JSON.createArrayNode();
        for (JsonNode id : ids) {
            ObjectNode atta = find(b.table("attachments"), "attaId", id.asText());
            if (atta != null) {
                ObjectNode copy = atta.deepCopy();
                if (!copy.hasNonNull("fileType"))
                    copy.put("fileType", "IMAGE");
                list.add(copy);
            }
        }
        return list;
    }
}
