! Stand-in keyboard map "be"
keycode 24 = b
keycode 25 = e
