package standin;

/**
 * Stand-in of the init server ({@code api.init.example}): {@code GET /pack/init/<key>/<value>/...} answers the game's
 * entry url (served by the stand-in CDN host {@code cdn.example}), its game id and load settings. Settings:
 * {@code init} = {@code fail} answers 500; {@code loadMode}, {@code androidBtnBack} go into the reply.
 */
class InitApi implements StandInServer.Api {
    private final StandInServer server;

    InitApi(StandInServer server) {
        this.server = server;
    }

    @Override
    public StandInServer.Reply handle(StandInServer.Req req) {
        if (!req.path.startsWith("/pack/init/")) {
            return null;
        }
        if ("fail".equals(server.setting("init", ""))) {
            return StandInServer.Reply.status(500);
        }
        String[] parts = req.path.substring("/pack/init/".length()).split("/");
        StringBuilder param = new StringBuilder();
        for (int i = 0; i + 1 < parts.length; i += 2) {
            req.params.put(parts[i], parts[i + 1]);
        }
        String lastGameId = req.p("lastTimeGameId");
        int gameId = lastGameId.isEmpty() ? 1 : Integer.parseInt(lastGameId);
        String cdn = "http://cdn.example/game";
        param.append("lang=").append(req.p("userLanguage").isEmpty() ? req.p("language") : req.p("userLanguage"));
        return StandInServer.Reply.json("{\"code\":0,\"status\":\"success\",\"url\":\"" + cdn + "/index.html\","
                + "\"data\":{\"gameId\":" + gameId + ",\"loadMode\":\"" + server.setting("loadMode", "html") + "\","
                + "\"androidBtnBack\":" + server.setting("androidBtnBack", "false") + ",\"param\":\"" + param + "\","
                + "\"nativeConfig\":{\"clearCache\":false,\"showFPS\":false,\"disableNativeRender\":false,"
                + "\"isShowLoginLog\":true,\"loadingTimeout\":30,\"fpsLogTime\":30},"
                + "\"zipConfig\":{\"packZipUrl\":\"/game.zip\",\"cdnList\":[\"" + cdn + "\"]}}}");
    }
}
