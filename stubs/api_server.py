#!/usr/bin/env python3
"""Stand-in for the app's API server, which can't be had: serves every path of ApiInterface on this
machine in the JSON shapes of the app's models, working in memory. Run: api_server.py PORT"""
import datetime
import json
import sys
from http.server import BaseHTTPRequestHandler, HTTPServer

# The server's own settings: the day's task totals, its reward, and the links it hands out.
TOTALS = {"Instll": 5, "Vw": 10, "Clik": 20}
REWARD = 10
LINKS = {"Subscribe": ["https://www.youtube.com/", "Subscribe and earn"],
         "JoinTelegram": ["https://t.me/", "Join and earn"]}

users, appeals, notices = {}, [], []


def today():
    return datetime.date.today().isoformat()


def sign_up(r):
    if r["signinId"] in users:
        return {"flag": "0", "info": "This mobile is already signed up"}
    code = "REF%d" % (len(users) + 1)
    users[r["signinId"]] = {"pwd": r["signinPwd"], "name": r.get("firstName"), "by": r.get("mUsrReferal"),
                            "code": code, "earned": 0, "paid": set()}
    notices.insert(0, "%s signed up" % r.get("firstName"))
    return {"flag": "1", "info": "Signed up; your referral code is " + code}


def sign_in(r):
    user = users.get(r["signinId"])
    if user and user["pwd"] == r["signinPwd"]:
        return {"flag": "1", "info": "Welcome", "mUsrReferal": user["code"]}
    return {"flag": "0", "info": "Wrong mobile or password"}


def earnings(mob):
    used = sum(int(a["Enamt"]) for a in appeals if a["mUsr"] == mob)
    return users[mob]["earned"], used, users[mob]["earned"] - used


def task_result(r):
    left = today() not in users[r["mUsr"]]["paid"]
    return dict([(k + "Tot", str(n)) for k, n in TOTALS.items()] + [(k + "Left", str(n * left)) for k, n in TOTALS.items()])


def remuneration(r):
    user = users[r["mUsr"]]
    if today() in user["paid"]:
        return {"flag": "0", "info": "Today's reward is already paid", "RechargeAmt": "0"}
    user["paid"].add(today())
    user["earned"] += REWARD
    notices.insert(0, "%s earned %d" % (user["name"], REWARD))
    return {"flag": "1", "info": "Reward paid", "RechargeAmt": str(REWARD)}


def withdraw_appeal(r):
    if int(r["Enamt"]) > earnings(r["mUsr"])[2]:
        return {"info": "The amount is more than your balance"}
    appeals.append(dict(r, Alter=today()))
    notices.insert(0, "%s asked for a recharge of %s" % (users[r["mUsr"]]["name"], r["Enamt"]))
    return {"info": "Redeem request recorded"}


ROUTES = {
    "SignUp": sign_up,
    "SignIn": sign_in,
    "ChildTree": lambda r: {"Child": [u["name"] for u in users.values() if u["by"] == users[r["mUsr"]]["code"]]},
    "AlternateDt": lambda r: {"Alter": today()},
    "TaskResult": task_result,
    "Remuneration": remuneration,
    "EarnData": lambda r: dict(zip(["EnAll", "EnUsed", "EnCrntBal"], map(str, earnings(r["mUsr"])))),
    "WithdrawAppeal": withdraw_appeal,
    "WdAppealList": lambda r: {"WdList": [a for a in appeals if a["mUsr"] == r["mUsr"]]},
    "Notifications": lambda r: {"Notices": notices},
    "Subscribe": lambda r: dict(zip(["link", "description"], LINKS["Subscribe"])),
    "JoinTelegram": lambda r: dict(zip(["link", "description"], LINKS["JoinTelegram"])),
}


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        body = self.rfile.read(int(self.headers.get("Content-Length") or 0))
        try:
            status, reply = 200, ROUTES[self.path.strip("/")](json.loads(body or "{}"))
        except Exception as ex:
            status, reply = 400, {"ex": repr(ex)}
        self.send_response(status)
        self.send_header("Content-Type", "application/json")
        self.end_headers()
        self.wfile.write(json.dumps(reply).encode())


HTTPServer(("localhost", int(sys.argv[1])), Handler).serve_forever()
