// Stand-in backend (see Backend): patients: lists, detail, groups, chat, mass message, health record, remote office.
package backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import static backend.Backend.JSON;
import static backend.Backend.fail;
import static backend.Backend.find;
import static backend.Backend.ok;

class PatientServices {

    static void register(final Backend b) throws java.io.IOException {
        b.seed("seed-patients.json");

        // 患者列表: the doctor's followed patients, by name (remark or real name), VIP and gender.
        b.services.put("nethos.follow.docpat.list", r -> {
            if (r.doc == null)
                return fail("306", "请重新登录");
            String name = r.text("patDisplayname");
            ArrayNode list = JSON.createArrayNode();
            for (JsonNode row : b.table("followPats")) {
                JsonNode follow = row.path("followDocpat");
                if (!follow.path("docId").asText().equals(r.doc.path("docId").asText()))
                    continue;
                if (name != null && !name.isEmpty() && !follow.path("patDisplayname").asText("").contains(name)
                        && !row.path("sysPat").path("patName").asText("").contains(name))
                    continue;
                if (r.text("patVip") != null && follow.path("patVip").asBoolean() != Boolean.parseBoolean(r.text("patVip")))
                    continue;
                if (r.text("gender") != null && !r.text("gender").equals(row.path("sysPat").path("patGender").asText()))
                    continue;
                list.add(vo(b, row));
            }
            return list(list);
        });
        b.services.put("nethos.follow.docpat.info", r -> {
            ObjectNode row = follow(b, r.text("followId"));
            return row == null ? fail("404", "患者不存在") : ok(vo(b, row));
        });
        // VIP and remark name: a field left out (null) stays as it is.
        b.services.put("nethos.follow.star.modify", r -> {
            ObjectNode row = follow(b, r.text("followId"));
            if (row == null)
                return fail("404", "患者不存在");
            ObjectNode follow = (ObjectNode) row.get("followDocpat");
            if (r.text("patVip") != null) {
                follow.put("patVip", Boolean.parseBoolean(r.text("patVip")));
                follow.put("vipTime", System.currentTimeMillis());
            }
            if (r.text("patDisplayname") != null)
                follow.put("patDisplayname", r.text("patDisplayname"));
            return ok(follow);
        });
    }

    /** A reply whose whole list is the given rows. */
    static ObjectNode list(ArrayNode rows) {
        ObjectNode reply = ok(null);
        reply.set("list", rows);
        return reply;
    }

    static ObjectNode follow(Backend b, String followId) {
        for (JsonNode row : b.table("followPats"))
            if (row.path("followDocpat").path("followId").asText().equals(followId))
                return (ObjectNode) row;
        return null;
    }

    /** A followed patient as the app reads it, with the groups of the doctor it is in. */
    static ObjectNode vo(Backend b, JsonNode row) {
        ObjectNode vo = (ObjectNode) row.deepCopy();
        ArrayNode groups = vo.putArray("docPatGroupList");
        String patId = row.path("sysPat").path("patId").asText();
        String docId = row.path("followDocpat").path("docId").asText();
        for (JsonNode m : b.table("patGroupMembers"))
            if (m.path("patId").asText().equals(patId)) {
                ObjectNode group = find(b.table("patGroups"), "id", m.path("groupId").asText());
                if (group != null && group.path("docId").asText().equals(docId))
                    groups.add(group);
            }
        return vo;
    }
}
