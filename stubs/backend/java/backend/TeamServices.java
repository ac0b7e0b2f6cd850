// Stand-in backend (see Backend): teams and push settings.
package backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;

import static backend.Backend.JSON;
import static backend.Backend.fail;
import static backend.Backend.page;

class TeamServices {

    static void register(final Backend b) throws java.io.IOException {
        b.seed("seed-teams.json");
        // 我管理的团队: the teams in which the doctor is a member of level ADM.
        b.services.put("smarthos.team.info.doc.adm.team.list", r -> {
            if (r.doc == null)
                return fail("306", "请重新登录");
            return page(teamsOf(b, r.doc.path("docId").asText(), true), r);
        });
    }

    /** The teams the doctor is a member of (only those he administers when adm). */
    static ArrayNode teamsOf(Backend b, String docId, boolean adm) {
        ArrayNode teams = JSON.createArrayNode();
        for (JsonNode team : b.table("teams"))
            for (JsonNode member : team.path("members"))
                if (docId.equals(member.path("docId").asText()) && (!adm || "ADM".equals(member.path("memLevel").asText())))
                    teams.add(team);
        return teams;
    }
}
