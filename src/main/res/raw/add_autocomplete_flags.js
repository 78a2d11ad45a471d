(function () {
    var usernames = document.querySelectorAll('input[type="text"], input[type="email"]');
    for (var i = 0; i < usernames.length; i++) {
        usernames[i].setAttribute('autocomplete', 'username');
    }
    var passwords = document.querySelectorAll('input[type="password"]');
    for (var j = 0; j < passwords.length; j++) {
        passwords[j].setAttribute('autocomplete', 'current-password');
    }
})();
